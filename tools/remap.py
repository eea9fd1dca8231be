#!/usr/bin/env python3
"""Point imports of renamed library classes at the real class: remap.py MAPFILE [roots...]
MAPFILE lines: old.fq.Name<TAB>new.fq.Name   (the simple name is renamed in the file body when it differs)."""
import os,re,sys
S='sms.app.messages.app.message.box.message.'
mp={}
for l in open(sys.argv[1]):
    l=l.strip()
    if not l or l.startswith('#'): continue
    a,b=l.split()
    mp[a.replace('S.',S,1) if a.startswith('S.') else a]=b.replace('S.',S,1) if b.startswith('S.') else b
roots=sys.argv[2:] or ['pending']
changed=0
for root in roots:
  for d,_,fs in os.walk(root):
    for f in fs:
        if not f.endswith(('.kt','.java')): continue
        p=os.path.join(d,f); t=open(p).read(); o=t
        for old,new in mp.items():
            if not re.search(r'^import\s+'+re.escape(old)+r'\s*;?\s*$',t,re.M): continue
            os_,ns=old.split('.')[-1],new.split('.')[-1]
            already=re.search(r'^import\s+'+re.escape(new)+r'\s*;?\s*$',t,re.M)
            if already:
                t=re.sub(r'^import\s+'+re.escape(old)+r'\s*;?[ \t]*\n','',t,flags=re.M)
            else:
                t=re.sub(r'^(import\s+)'+re.escape(old)+r'(\s*;?\s*)$',lambda m:m.group(1)+new+m.group(2),t,flags=re.M)
            if os_!=ns:
                head,sep,body=t.partition('\n\n') if False else (None,None,None)
                lines=t.split('\n')
                t='\n'.join(l if l.startswith('import ') else re.sub(r'(?<![\w.$])'+re.escape(os_)+r'\b',ns,l) for l in lines)
        if t!=o:
            open(p,'w').write(t); changed+=1
print('files changed:',changed)
